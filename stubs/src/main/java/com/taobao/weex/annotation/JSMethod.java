/*
 * Plain stand-in for the uni-app runtime's marker of module methods that script code may call
 * (a host program, not rebuilt here); kept at run time so that the host can find them.
 */
package com.taobao.weex.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface JSMethod {
    /**
     * Weex's JSMethod also has an alias() element; this stub has none.
     */
    boolean uiThread() default true;
}
