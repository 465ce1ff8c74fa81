/*
 * Checks two things on the server entities: how Jackson reads and writes Users, and what bean
 * validation accepts for Sectors and a new Tickets.
 */
package com.obrevik.core.admission.model.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.fasterxml.jackson.databind.ObjectMapper;

import java.math.BigInteger;

import javax.validation.Validation;
import javax.validation.Validator;

import org.hibernate.validator.messageinterpolation.ParameterMessageInterpolator;
import org.junit.Test;

/** The server entities' own rules: what they write out and what bean validation accepts. */
public class EntityRulesTest {

    /**
     * ParameterMessageInterpolator lets Hibernate Validator build messages without an Expression
     * Language implementation on the classpath.
     */
    private final Validator validator = Validation.byDefaultProvider().configure()
            .messageInterpolator(new ParameterMessageInterpolator()).buildValidatorFactory().getValidator();

    @Test
    public void aUserIsReadWithItsPasswordButWrittenWithout() throws Exception {
        ObjectMapper mapper = new ObjectMapper();
        Users user = mapper.readValue("{\"loginname\":\"user1\",\"password\":\"pw1\",\"userid\":7}", Users.class);
        assertEquals("pw1", user.getPassword());

        String json = mapper.writeValueAsString(user);
        assertTrue(json.contains("\"loginname\":\"user1\""));
        // The password is read from input but must not appear in the written JSON.
        assertFalse(json.contains("pw1"));
    }

    @Test
    public void aSectorWithAnAuditIdAndANewTicketWithoutItsGeneratedKeyValidate() {
        Sectors sector = new Sectors(3, 12, 5);
        sector.setAuditId(1);
        assertTrue(validator.validate(sector).isEmpty());

        // The cast picks the BigInteger constructor for the null argument.
        Tickets ticket = new Tickets((BigInteger) null);
        // Only asticketId is validated, so a null generated key must pass on its own.
        assertTrue(validator.validateProperty(ticket, "asticketId").isEmpty());
    }
}
