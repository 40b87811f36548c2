/*
 * Android entry activity whose behavior comes entirely from Capacitor's BridgeActivity.
 */
package uz.onyx.sklad;

import com.getcapacitor.BridgeActivity;

/**
 * Empty body, so the inherited lifecycle runs unchanged.
 */
public class MainActivity extends BridgeActivity {}
