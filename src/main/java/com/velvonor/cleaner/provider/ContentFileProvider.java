package com.velvonor.cleaner.provider;

import files.BaseFileProvider;

/**
 * Adds nothing of its own, and all behaviour comes from BaseFileProvider.
 */
public final class ContentFileProvider extends BaseFileProvider {
    public static final int DEFAULT_VALUE = 0;
}
