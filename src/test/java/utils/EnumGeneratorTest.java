/*
 * Parses an enumeration XML once and feeds the same list to both the Java and the C generator,
 * writing into one temporary directory. The C header is checked as text. The generated Java
 * sources are compiled in-process and loaded through a class loader, then inspected by reflection.
 * A second test checks that an unreadable XML path yields null instead of an exception.
 */
package utils;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fenlavik.jtcommon.JtRuntimeException;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import javax.tools.ToolProvider;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class EnumGeneratorTest {

	@Test
	void generatesEnumClassesThatCompileAndACHeader(@TempDir Path out) throws Exception {
		List<UEnumeration> enums = new EnumHandler().getEnumerations("src/test/resources/enums.xml");
		EnumGenerator generator = new EnumGenerator();
		generator.genJavaEnums(enums, out.toString());
		generator.genCEnums(enums, out.toString());

		String header = Files.readString(out.resolve("jtapi_enums.h"));
		assertTrue(header.contains("typedef enum fold_edge"), header);
		assertTrue(header.contains("PAPER_SIZE_16K,"), header);

		File classes = out.resolve("classes").toFile();
		// The compiler returns 0 only on success; the test's own class path is passed so the
		// generated sources can refer to classes such as JtRuntimeException.
		assertEquals(0, ToolProvider.getSystemJavaCompiler().run(null, null, null, "-d", classes.getPath(),
				"-cp", System.getProperty("java.class.path"),
				out.resolve("EFoldEdge.java").toString(), out.resolve("EPaperSize.java").toString()));

		// The parent is the test's class loader, so JtRuntimeException thrown by generated code is
		// the same class as the one cast to below.
		try (URLClassLoader loader = new URLClassLoader(new URL[] { classes.toURI().toURL() }, getClass().getClassLoader())) {
			// a fixed enumeration: its values carry their JDF strings, and an unknown string throws
			Class<?> foldEdge = loader.loadClass("com.fenlavik.jtapi.enums.EFoldEdge");
			Method fromString = foldEdge.getMethod("fromString", String.class);
			assertSame(foldEdge.getField("LEFT").get(null), fromString.invoke(null, "Left"));
			assertTrue(foldEdge.getField("TOP").isAnnotationPresent(Deprecated.class));
			assertFalse(foldEdge.getField("RIGHT").isAnnotationPresent(Deprecated.class));
			// Method.invoke wraps whatever fromString throws in InvocationTargetException, so
			// getCause yields the real exception.
			Throwable unknown = assertThrows(InvocationTargetException.class, () -> fromString.invoke(null, "Bottom")).getCause();
			assertEquals(JtRuntimeException.JTAPI_INVALID_REQUEST, ((JtRuntimeException) unknown).getCode());
			assertTrue(Modifier.isPrivate(foldEdge.getDeclaredConstructor(String.class).getModifiers()));

			// an extensible one: a value starting with a digit gets an underscore, unknown strings are added
			Class<?> paperSize = loader.loadClass("com.fenlavik.jtapi.enums.EPaperSize");
			// The Java constant is renamed to _16K, but toString still returns the original JDF
			// string "16K".
			assertEquals("16K", paperSize.getField("_16K").get(null).toString());
			Method open = paperSize.getMethod("fromString", String.class);
			// Whether or not "B5" was already defined, the first call finds or adds it and the
			// second must return that very instance.
			assertSame(open.invoke(null, "B5"), open.invoke(null, "B5"));
			assertTrue(Modifier.isPublic(paperSize.getConstructor(String.class).getModifiers()));
		}
	}

	@Test
	void anEnumXmlThatCannotBeParsedGivesNoEnumerations() {
		// The file does not exist; getEnumerations reports this by returning null rather than
		// throwing.
		assertNull(new EnumHandler().getEnumerations("src/test/resources/no-such-enums.xml"));
	}
}
