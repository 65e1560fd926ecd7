// Stand-in for the mall's shared configuration module (not served by any registry): the motan
// client set-up, a direct registry at the configured address and the default basic referer that
// a bare @MotanReferer field uses.
package sinomall.config.common;

import com.weibo.api.motan.config.springsupport.AnnotationBean;
import com.weibo.api.motan.config.springsupport.BasicRefererConfigBean;
import com.weibo.api.motan.config.springsupport.ProtocolConfigBean;
import com.weibo.api.motan.config.springsupport.RegistryConfigBean;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

@Configuration
public class CommonMotanConfig {

    @Bean
    public static AnnotationBean motanAnnotationBean() {
        AnnotationBean annotationBean = new AnnotationBean();
        annotationBean.setPackage("order.web");
        return annotationBean;
    }

    @Bean(name = "motan")
    public ProtocolConfigBean motanProtocol() {
        ProtocolConfigBean protocol = new ProtocolConfigBean();
        protocol.setDefault(true);
        protocol.setName("motan");
        return protocol;
    }

    @Bean(name = "motanRegistry")
    public RegistryConfigBean motanRegistry(@Value("${motan.registry.address}") String address) {
        RegistryConfigBean registry = new RegistryConfigBean();
        registry.setRegProtocol("direct");
        registry.setAddress(address);
        return registry;
    }

    @Bean(name = "motanBasicReferer")
    public BasicRefererConfigBean motanBasicReferer() {
        BasicRefererConfigBean referer = new BasicRefererConfigBean();
        referer.setProtocol("motan");
        referer.setRegistry("motanRegistry");
        referer.setCheck(false);
        referer.setDefault(true);
        referer.setThrowException(true);
        referer.setRequestTimeout(10000);
        return referer;
    }
}
