// Stand-in for Capacitor's Android runtime: the base class of plugins.
package com.getcapacitor;

public class Plugin {}
