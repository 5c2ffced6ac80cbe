/*
 * Stand-in for the GWT-Ent annotation of the same name, which no package registry serves: a plain
 * marker on types offered to client-side reflection; nothing here acts on it.
 */
package com.gwtent.reflection.client;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Reflectable {
}
