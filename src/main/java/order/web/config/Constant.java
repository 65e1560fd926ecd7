/*
 * Holds the cache name that CacheConfig gives a 60-second expiry.
 */
package order.web.config;

public class Constant {

    public static final String CACHE_NAMES_API_STORE = "CACHE_API_STORE";

}
