package app.meta;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * このアノテーションは、クラスをバインディングするために使用される。
 *
 * @param value     バインディングするクラス
 * @param nullSafe  null安全に扱うかを指定する。defaultはtrueになる。
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface ClassBinding {
    /**
     * RUNTIME retention keeps these values readable through reflection while the app runs.
     */
    Class value();

    boolean nullSafe() default true;
}
