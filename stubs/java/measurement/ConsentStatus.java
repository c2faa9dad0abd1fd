// Stand-in for Google Analytics measurement internals (closed): where a consent setting came from, with its one-letter code.
package measurement;

public enum ConsentStatus {
    UNSET('-'), TCF('t'), API('a'), MANIFEST('m'), INITIALIZATION('i');

    public final char value;

    ConsentStatus(char value) {
        this.value = value;
    }
}
