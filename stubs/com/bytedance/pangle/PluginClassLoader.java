// Stand-in for Pangle's PluginClassLoader (SDK not served): the class loader of a loaded plugin. The
// stand-in loads no plugin, so none is ever made.
package com.bytedance.pangle;

public class PluginClassLoader extends ClassLoader {
}
