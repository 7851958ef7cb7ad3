/*
 * Defines a marker annotation for types; it carries no attributes and is kept at runtime, so
 * reflection can detect it.
 */
package cc.cc4414.spring.web.core;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface WebAnnotation {
}
