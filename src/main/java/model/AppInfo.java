/*
 * A plain data holder whose public fields Gson fills by matching JSON names.
 */
package model;

/**
 * One app of the app list, as the list server sends it: {"name": ..., "packageName": ...}.
 */
public class AppInfo {
    public String name;
    public String packageName;
}
