package com.velvonor.cleaner.provider;

import androidx.core.content.FileProvider;

/**
 * Adds nothing of its own, and all behaviour comes from FileProvider.
 */
public final class ContentFileProvider extends FileProvider {
    public static final int DEFAULT_VALUE = 0;
}
