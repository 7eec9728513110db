/*
 * Stand-in for the outside rule-based XML library com.a.a.a, written from this app's callers.
 * One rule: a kind, a path from the document root (a step or attribute name may carry its
 * namespace in brackets, "[uri]name") and, for ATTRIBUTE rules, the attribute names to report.
 * Subclasses override the callback of their kind.
 */
package com.a.a.a;

public class a {
    final c type;
    final String path;
    final String[] attributes;

    public a(c type, String path, String... attributes) {
        this.type = type;
        this.path = path;
        this.attributes = attributes;
    }

    /** TAG: true at the element's start, false at its end. */
    public void a(boolean start, Object user) {
    }

    /** CHARACTER: the element's text, at its end. */
    public void a(String text, Object user) {
    }

    /** ATTRIBUTE: at the element's start, once per listed attribute in order; null when absent. */
    public void a(int index, String value, Object user) {
    }
}
