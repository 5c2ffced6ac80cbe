/*
 * Stand-in for the Gilead annotation of the same name, which no package registry serves: a plain
 * marker. It marks fields and methods meant to stay on the server side; nothing here acts on it.
 */
package net.sf.gilead.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ ElementType.FIELD, ElementType.METHOD })
public @interface ServerOnly {
}
