package uk.co.ralvavio.nbrownapp.core.act;

/**
 * Marker interface with no members; types implementing it carry no extra behaviour from it.
 */
public interface CoreActionMarker {
}
