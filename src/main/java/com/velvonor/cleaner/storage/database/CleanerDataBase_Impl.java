package com.velvonor.cleaner.storage.database;

/**
 * The class Room's builder instantiates for CleanerDataBase (it looks up "<name>_Impl").
 */
public final class CleanerDataBase_Impl extends CleanerDataBase {
    public CleanerDataBase_Impl() {
    }
}
