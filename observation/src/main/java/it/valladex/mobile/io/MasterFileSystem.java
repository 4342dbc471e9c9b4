package it.valladex.mobile.io;

/**
 * The file system where the app keeps its files.
 */
public interface MasterFileSystem
  {
  }
