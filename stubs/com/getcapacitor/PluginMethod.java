// Stand-in for Capacitor's Android runtime: marks a plugin method that the web layer calls.
package com.getcapacitor;

/**
 * This stub lacks runtime retention, unlike Capacitor's.
 */
public @interface PluginMethod {}
