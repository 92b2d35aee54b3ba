/*
 * Checks the attribute rules of objects made by JtFactory. Accepted values read back, and a shared
 * name is stored under the owning object's prefix. A wrong name, type or value is refused with
 * JTAPI_INVALID_REQUEST, a value-less attribute clears media values, and JtPrivateExtnObj
 * instances equal each other.
 */
package com.fenlavik.jtapi;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.fenlavik.jtapi.enums.EBinding;
import com.fenlavik.jtapi.enums.EMediaName;
import com.fenlavik.jtapi.enums.ESides;
import com.fenlavik.jtcommon.JtAttribute;
import com.fenlavik.jtcommon.JtObject;
import com.fenlavik.jtcommon.JtRuntimeException;

import org.junit.jupiter.api.Test;

class BuildObjectsTest {

	private static void assertRefused(JtObject object, String name, Object value) {
		// The attribute name is the failure message, so a failing case shows which refusal did not
		// happen.
		JtRuntimeException e = assertThrows(JtRuntimeException.class, () -> object.set(new JtAttribute(name, value)));
		assertEquals(JtRuntimeException.JTAPI_INVALID_REQUEST, e.getCode(), name);
	}

	@Test
	void objectsFromTheFactoryTakeTheirAttributes() {
		JtJob job = JtFactory.newJob(JtFactory.newDocument("a.pdf"));
		job.set(new JtAttribute("job-copies", 5));
		job.set(new JtAttribute("sides", ESides.TWO_SIDED_FLIP_X));

		// get yields the values; next gives the first, here the autoboxed 5.
		assertEquals(5, job.get("job-copies").next());
		// a shared name is kept under the job's prefix
		assertEquals(ESides.TWO_SIDED_FLIP_X, job.get("job-sides").next());
		assertEquals("a.pdf", job.getDocuments().get(0).get("document-filename").next());
		assertEquals(EMediaName.A4, JtFactory.newMedia(EMediaName.A4).get("media-name").next());
	}

	@Test
	void wrongNamesTypesAndValuesAreRefused() {
		JtJob job = JtFactory.newJob();
		assertRefused(job, "job-no-such-attribute", "x");
		assertRefused(job, "job-copies", "five");
		// Each case breaks one rule: an unknown name, a String where an integer is taken, zero
		// copies, a priority of 101, a nine-character overlay name, a media object as
		// binding-media and an angle of 360.
		assertRefused(job, "job-copies", 0);
		assertRefused(job, "job-priority", 101);
		assertRefused(job, "job-overlay-front", "NINECHARS");
		assertRefused(JtFactory.newBinding(EBinding.TAPE), "binding-media", JtFactory.newMedia());
		assertRefused(JtFactory.newStitching(), "stitching-angle", 360);
		// Asking a job for a media-prefixed name throws instead of returning no values.
		assertThrows(JtRuntimeException.class, () -> job.get("media-name"));
	}

	@Test
	void anAttributeWithoutValuesRemovesTheCheckedMediaValues() {
		JtMedia media = JtFactory.newMedia(EMediaName.A4);
		media.set(new JtAttribute("media-set-count", 2));
		media.set(new JtAttribute("media-weight", 80.0));

		// The cast makes null the attribute's single value; setting it must leave both attributes
		// with no values.
		media.set(new JtAttribute("media-set-count", (Object) null));
		media.set(new JtAttribute("media-weight", (Object) null));
		assertFalse(media.get("media-set-count").hasNext());
		assertFalse(media.get("media-weight").hasNext());
	}

	@Test
	void aPrivateExtensionEqualsOnlyAnotherPrivateExtension() {
		JtPrivateExtnObj extension = new JtPrivateExtnObj();
		assertEquals(new JtPrivateExtnObj(), extension);
		assertEquals(new JtPrivateExtnObj().hashCode(), extension.hashCode());
		assertNotEquals(extension, null);
		assertNotEquals(extension, "extension");
	}
}
