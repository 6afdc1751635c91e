/*
 * Empty model type with no fields or behaviour of its own.
 */
package app.db.model;

public class AdItem {
}
