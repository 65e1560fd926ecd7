package order.web;

import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.mock.web.MockHttpSession;
import org.springframework.test.context.junit4.SpringRunner;
import org.springframework.test.web.servlet.MockMvc;

import stubs.server.StubServer;

import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

/**
 * The application context as it is joined, against the stand-in server started in this JVM on the
 * configured ports (motan 8002, open API 80) and the Redis of this machine.
 */
@RunWith(SpringRunner.class)
@SpringBootTest
@AutoConfigureMockMvc
public abstract class WebTestSupport {

    static {
        // Runs once when the class loads, before the runner builds the context, so ports 8002 and
        // 80 already answer when the application starts.
        StubServer.start(8002, 80);
    }

    @Autowired
    protected MockMvc mvc;

    /** A session logged in as the seeded buyer. */
    protected MockHttpSession login() throws Exception {
        // The same session object is returned, so what the login call puts in it stays there for
        // later requests.
        MockHttpSession session = new MockHttpSession();
        mvc.perform(get("/api/mallorder/testLogin").session(session)
                .param("userName", "buyer@mall.test").param("pwd", "buyer123").param("orgId", "jicai"))
                .andExpect(status().isOk());
        return session;
    }
}
