/*
 * Enables Spring caching backed by Redis through the injected RedisTemplate. The cache named by
 * Constant.CACHE_NAMES_API_STORE gets its own expiry, and every other cache uses the default.
 */
package order.web.config;

import java.util.HashMap;
import java.util.Map;

import org.springframework.cache.CacheManager;
import org.springframework.cache.annotation.EnableCaching;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.data.redis.cache.RedisCacheManager;
import org.springframework.data.redis.core.RedisTemplate;

@Configuration
@EnableCaching
public class CacheConfig {
    @Bean
    public CacheManager cacheManager(RedisTemplate redisTemplate) {
        RedisCacheManager cacheManager = new RedisCacheManager(redisTemplate);
        Map<String, Long> cacheExpires = new HashMap<>();
        // Expiry values are seconds, so CACHE_API_STORE entries live 60 s while caches without an
        // entry fall back to 10 s.
        cacheExpires.put(Constant.CACHE_NAMES_API_STORE, 60L);
        cacheManager.setExpires(cacheExpires);
        cacheManager.setDefaultExpiration(10);//10s默认
        return cacheManager;
    }
}
