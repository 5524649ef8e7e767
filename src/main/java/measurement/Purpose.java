package measurement;

/** What a consent is for; the declaration order is the order of the consent string. */
public enum Purpose {
    AD_STORAGE,
    ANALYTICS_STORAGE,
    AD_USER_DATA
}
