// Stand-in for JetpackMvvm's getVmClazz (me.hgj.jetpackmvvm is not served).
package me.hgj.jetpackmvvm.ext

import java.lang.reflect.ParameterizedType

/** The class of the first type argument (the view model) of [obj]'s generic superclass. */
@Suppress("UNCHECKED_CAST")
fun <VM> getVmClazz(obj: Any): VM {
    var type = obj.javaClass.genericSuperclass
    var cls: Class<*> = obj.javaClass
    while (type !is ParameterizedType) {
        cls = cls.superclass
        type = cls.genericSuperclass
    }
    return type.actualTypeArguments[0] as VM
}
