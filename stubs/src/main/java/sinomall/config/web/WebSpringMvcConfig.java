// Stand-in for the mall's web configuration module (not served by any registry): an empty
// configuration; the jobs of order.web need nothing from it.
package sinomall.config.web;

import org.springframework.context.annotation.Configuration;

@Configuration
public class WebSpringMvcConfig {
}
