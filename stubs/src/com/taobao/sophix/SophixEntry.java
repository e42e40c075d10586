// Stand-in for the Sophix hot-fix SDK's annotation naming the real application (not served).
package com.taobao.sophix;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface SophixEntry {
    Class<?> value();
}
