/*
 * Holds the string resource id of the unknown-error text.
 */
package app.core.base.module;

import com.melrodex.yuji.R;

/**
 * 错误提示文字的资源 id
 */
public final class ErrorStrings {
    public static final int errorUnknown = R.string.voice_error_unknown;
}
