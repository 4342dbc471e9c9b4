/* Stand-in for the maker's UI utility library: a message shown to the user while a view is busy. */
package it.valladex.util.ui;

import lombok.RequiredArgsConstructor;
import lombok.ToString;

@RequiredArgsConstructor @ToString
public class UserNotification
  {
    private final String text;
  }
