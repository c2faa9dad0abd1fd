// Stand-in for Google Analytics measurement internals (closed): the kinds of consent.
package measurement;

public enum ConsentType {
    AD_STORAGE, ANALYTICS_STORAGE, AD_USER_DATA, AD_PERSONALIZATION
}
