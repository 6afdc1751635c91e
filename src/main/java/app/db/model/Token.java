/*
 * Wrapper holding a single string value.
 */
package app.db.model;

public class Token {

    public String value;

    public Token(String value) {
        this.value = value;
    }
}
