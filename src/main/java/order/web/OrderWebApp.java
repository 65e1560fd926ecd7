/*
 * Boots the order web application as a Spring Boot app from this package.
 */
package order.web;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;

@SpringBootApplication
public class OrderWebApp {

    public static void main(String args[]) {
        SpringApplication.run(OrderWebApp.class, args);
    }
}
