/*
 * Drives the example app through MockMvc on a full Spring context, checking the statuses and JSON
 * bodies produced for valid, invalid and missing items.
 */
package com.cc;

import static org.hamcrest.Matchers.not;
import static org.hamcrest.Matchers.startsWith;
import static org.springframework.http.MediaType.APPLICATION_JSON;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.*;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.*;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.mock.web.MockHttpSession;
import org.springframework.test.web.servlet.MockMvc;

@SpringBootTest
@AutoConfigureMockMvc
class ExampleApplicationTest {

    @Autowired
    MockMvc mvc;

    @Test
    void insertAnswersNextIdAndStoresItem() throws Exception {
        // Expects id 1, relying on no other test storing an item first; the rejected inserts below
        // store nothing.
        mvc.perform(post("/items").contentType(APPLICATION_JSON).content("{\"color\":\"GREEN\"}"))
                .andExpect(status().isOk()).andExpect(jsonPath("$.id").value(1));
        mvc.perform(get("/items/1")).andExpect(status().isOk()).andExpect(jsonPath("$.color").value("GREEN"));
        // Not-found answers with an empty body, unlike the 400 cases.
        mvc.perform(get("/items/2")).andExpect(status().isNotFound()).andExpect(content().string(""));
    }

    @Test
    void invalidItemAnswers400PerField() throws Exception {
        // an old session must not set the timestamp
        MockHttpSession oldSession = new MockHttpSession() {
            @Override
            public long getLastAccessedTime() {
                // Zero is the epoch, so a timestamp taken from the session would begin with 1970,
                // which the check below rejects.
                return 0;
            }
        };
        // Both fields fail at once: id is set though Insert requires null, and BLUE is no Color
        // constant; each appears under its own key in errors.
        mvc.perform(post("/items").session(oldSession).contentType(APPLICATION_JSON)
                        .content("{\"id\":5,\"color\":\"BLUE\"}"))
                .andExpect(status().isBadRequest())
                .andExpect(jsonPath("$.summary").value("invalid user input"))
                .andExpect(jsonPath("$.errors.id").exists())
                .andExpect(jsonPath("$.errors.color").exists())
                .andExpect(jsonPath("$.timestamp", not(startsWith("1970"))))
                .andExpect(jsonPath("$.path").value("/items"));
        // An empty object still fails on color, so a missing value is rejected, not only a wrong
        // one.
        mvc.perform(post("/items").contentType(APPLICATION_JSON).content("{}"))
                .andExpect(status().isBadRequest()).andExpect(jsonPath("$.errors.color").exists());
    }

    @Test
    void badIdAnswers400WithMessage() throws Exception {
        // Zero fails the id check before any lookup, so the body carries the exception's own
        // message.
        mvc.perform(get("/items/0"))
                .andExpect(status().isBadRequest())
                .andExpect(jsonPath("$.summary").value("User input is invalid"))
                .andExpect(jsonPath("$.message").value("id must be positive"))
                .andExpect(jsonPath("$.timestamp").exists())
                .andExpect(jsonPath("$.path").value("/items/0"));
    }
}
