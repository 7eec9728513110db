/*
 * Callback interface that receives one string value through onValue.
 */
package net.mivorio.dev613932.app584063;

public interface StringCallback {
  void onValue(String str);
}
