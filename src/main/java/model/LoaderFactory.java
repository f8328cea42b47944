package model;

/** Builds model loaders for loaders that delegate to others. */
public class LoaderFactory {
}
