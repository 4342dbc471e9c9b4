/* Stand-in for the maker's role library: presents an object, with the models of its children and an optional action. */
package it.valladex.role.ui;

import it.valladex.javax.swing.Action;

import java.util.List;

import javax.annotation.CheckForNull;
import javax.annotation.Nonnull;

import lombok.Getter;
import lombok.RequiredArgsConstructor;

@RequiredArgsConstructor @Getter
public class PresentationModel
  {
    @Nonnull
    private final Object owner;

    @Nonnull
    private final List<PresentationModel> children;

    @CheckForNull
    private final Action action;
  }
