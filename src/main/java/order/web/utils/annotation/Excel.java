/*
 * Marks a class at runtime with the Excel sheet names it maps to; by default it holds a single
 * empty name.
 */
package order.web.utils.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface Excel {

    /**
     * SheetName For Excel File
     */
    String[] sheetNames() default {""};

}
