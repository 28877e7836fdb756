// Stand-in for Google Analytics measurement: the consent kinds (not served here).
package a3;

public enum l2_2 {
    AD_STORAGE, ANALYTICS_STORAGE, AD_USER_DATA, AD_PERSONALIZATION
}
