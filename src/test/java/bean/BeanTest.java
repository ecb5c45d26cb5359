/*
 * Drives the bean's key listener and row-selection listener with mocked JSF request data, then
 * checks how the sixty starting rows react to key presses. JUnit creates a new instance for each
 * test method, so every test starts from a fresh bean. The press helper is the only way key
 * parameters reach the bean.
 */
package bean;

import static org.junit.Assert.*;
import static org.mockito.Mockito.*;

import com.icesoft.faces.component.ext.RowSelectorEvent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.faces.component.UIData;
import javax.faces.context.FacesContext;

import org.junit.Test;
import org.mockito.MockedStatic;

public class BeanTest {

    private Bean bean = new Bean();

    /**
     * Read once when the test is built; the assertions rely on this list showing the bean's later
     * inserts and deletes.
     */
    private List persons = bean.getPersons();

    private Person person(int i) {
        return (Person)persons.get(i);
    }

    /**
     * Builds the request parameter map that the listener reads; a null keycode leaves the map
     * empty, so the call carries no key.
     */
    private void press(String keycode, String shift) {
        Map params = new HashMap();
        if (keycode != null) {
            params.put("ice.event.keycode", keycode);
            params.put("ice.event.shift", shift);
        }
        // Deep stubs let the chained getExternalContext().getRequestParameterMap() call be stubbed
        // in one step.
        FacesContext context = mock(FacesContext.class, RETURNS_DEEP_STUBS);
        when(context.getExternalContext().getRequestParameterMap()).thenReturn(params);
        // The static mock exists only inside try-with-resources, so getCurrentInstance is restored
        // after each press.
        try (MockedStatic faces = mockStatic(FacesContext.class)) {
            faces.when(FacesContext::getCurrentInstance).thenReturn(context);
            bean.jsListener(null);
        }
    }

    @Test
    public void escEndsEditingOnEveryRowAndNoKeyChangesNothing() {
        press(null, null);
        // An empty parameter map leaves row 0 in its initial editing state.
        assertTrue(person(0).isEdit());
        press("27", "false");
        for (int i = 0; i < 60; i++) {
            assertFalse(person(i).isEdit());
        }
    }

    @Test
    public void shiftEEditsOnlySelectedRows() {
        press("27", "false");
        person(1).setSelected(true);
        press("69", "false");
        assertFalse(person(1).isEdit());
        press("69", "true");
        assertTrue(person(1).isEdit());
        assertFalse(person(0).isEdit());
    }

    @Test
    public void deleteRemovesSelectedRowsInOrder() {
        person(1).setSelected(true);
        person(3).setSelected(true);
        press("46", "false");
        assertEquals(58, persons.size());
        assertEquals("Jhone2", person(1).getName());
        assertEquals("Jhone4", person(2).getName());
        // Index 59 is past the 58 remaining rows, yet the blank row that later appears at index 58
        // shows the insert landed at the end of the list.
        bean.rowSelectionListener(new RowSelectorEvent(new UIData(), 59, true));
        press("78", "true");
        assertNull(person(58).getName());
    }

    @Test
    public void shiftNInsertsAfterLastSelectedRowOnlyAfterSelection() {
        press("78", "true");
        assertEquals(60, persons.size());
        bean.rowSelectionListener(new RowSelectorEvent(new UIData(), 4, true));
        press("78", "true");
        assertEquals(61, persons.size());
        assertTrue(person(5).isSelected() && person(5).isEdit());
        assertNull(person(5).getName());
        assertEquals("Jhone5", person(6).getName());
    }
}
