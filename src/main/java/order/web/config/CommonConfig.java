/*
 * Pulls the shared sinomall Motan, Redis, web, FreeMarker, Kaptcha, session and Spring MVC
 * configurations into this app. It also exposes one Orika MapperFacade bean.
 */
package order.web.config;

import ma.glasnost.orika.MapperFacade;
import ma.glasnost.orika.impl.DefaultMapperFactory;

import org.springframework.boot.autoconfigure.ImportAutoConfiguration;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

import sinomall.config.common.CommonMotanConfig;
import sinomall.config.common.CommonRedisConfig;
import sinomall.config.web.CommonWebConfig;
import sinomall.config.web.CommonWebMotanConfig;
import sinomall.config.web.WebFreeMarkerConfig;
import sinomall.config.web.WebKaptchaConfig;
import sinomall.config.web.WebSessionConfig;
import sinomall.config.web.WebSpringMvcConfig;

@Configuration
@ImportAutoConfiguration({
        CommonMotanConfig.class,
        CommonRedisConfig.class,
        CommonWebConfig.class,
        CommonWebMotanConfig.class,
        WebFreeMarkerConfig.class,
        WebKaptchaConfig.class,
        WebSessionConfig.class,
        WebSpringMvcConfig.class
})
public class CommonConfig {

    @Bean
    public MapperFacade orderMapperFacade() {
        // The mapper factory has no class maps registered, so the facade copies only properties
        // whose names match between source and target types.
        return new DefaultMapperFactory.Builder().build().getMapperFacade();
    }
}
