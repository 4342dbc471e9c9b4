/*
 * An empty MasterFileSystem implementation, for use in tests.
 */
package it.valladex.mobile.io;

public class MasterFileSystemMock implements MasterFileSystem
  {
  }
