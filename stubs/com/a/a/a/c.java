/*
 * Stand-in for the outside rule-based XML library com.a.a.a, written from this app's callers.
 * The kind of event a rule listens to.
 */
package com.a.a.a;

public enum c { CHARACTER, TAG, ATTRIBUTE }
