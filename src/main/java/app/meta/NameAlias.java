package app.meta;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * このアノテーションは、名前とその別名を定義する。
 *
 * @param value     名前
 * @param alternate 別名
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface NameAlias {
    /**
     * alternate defaults to empty, so without it only value names the element.
     */
    String[] alternate() default {};

    String value();
}
