/*
 * Boots a small Spring web app that keeps items in memory behind insert and lookup endpoints.
 * Insert validates the body under the Insert group, assigns the next id and stores the item.
 * Lookup rejects ids below 1 with BadUserInputException and unknown ids with NoResultFound,
 * leaving the response to the exception advice.
 */
package com.cc;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.validation.constraints.Null;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RestController;

import com.cc.common.annotation.Enum;
import com.cc.common.exception.BadUserInputException;
import com.cc.common.exception.NoResultFound;
import com.cc.common.validation.group.Insert;

/**
 * Example host: scanning com.cc registers ExceptionControllerAdvisor.
 */
@SpringBootApplication
public class ExampleApplication {

    public static void main(String[] args) {
        SpringApplication.run(ExampleApplication.class, args);
    }

    enum Color { RED, GREEN }

    static class Item {
        /**
         * The client must leave id empty on insert, since the server assigns it.
         */
        @Null(groups = Insert.class)
        public Long id;
        @Enum(clazz = Color.class)
        public String color;
    }

    @RestController
    static class ItemController {

        final Map<Long, Item> items = new ConcurrentHashMap<>();

        @PostMapping("/items")
        synchronized Item insert(@RequestBody @Validated(Insert.class) Item item) {
            // Ids follow the map size because nothing is removed: an empty map gives 1, the next
            // insert 2. Synchronized stops two inserts reading the same size.
            item.id = items.size() + 1L;
            items.put(item.id, item);
            return item;
        }

        @GetMapping("/items/{id}")
        Item get(@PathVariable long id) {
            if (id < 1)
                throw new BadUserInputException("id must be positive");
            Item item = items.get(id);
            if (item == null)
                throw new NoResultFound();
            return item;
        }
    }
}
