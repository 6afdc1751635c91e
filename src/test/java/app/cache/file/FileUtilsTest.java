/*
 * Tests FileUtils.delete and deleteRecursively inside a JUnit TemporaryFolder, which is wiped
 * after each test. A tree with nested files is deleted whole, and a path that does not exist
 * counts as success. A null or empty path reports false, and so does a plain file given to
 * deleteRecursively.
 */
package app.cache.file;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Cache cleaning: what a delete of a cache path removes and what it reports. */
public class FileUtilsTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void deletingACacheDirectoryRemovesItsWholeTree() throws IOException {
        File root = tmp.newFolder("cache");
        File nested = new File(root, "a/b");
        assertTrue(nested.mkdirs());
        Files.write(new File(nested, "x.tmp").toPath(), new byte[]{1, 2, 3});
        Files.write(new File(root, "y.tmp").toPath(), new byte[]{4});

        // The delete has to remove the files two levels down before their directories, so that
        // nothing of root is left.
        assertTrue(FileUtils.INSTANCE.delete(root.getPath()));
        assertFalse(root.exists());
    }

    @Test
    public void missingPathCountsAsCleanButNoPathDoesNot() throws IOException {
        assertTrue(FileUtils.INSTANCE.delete(new File(tmp.getRoot(), "gone").getPath()));
        // The String cast selects the delete overload that takes a path.
        assertFalse(FileUtils.INSTANCE.delete((String) null));
        assertFalse(FileUtils.INSTANCE.delete(""));
        assertTrue(FileUtils.INSTANCE.deleteRecursively(new File(tmp.getRoot(), "gone")));
        // deleteRecursively reports false for an existing plain file, although it reports true for
        // a path that does not exist.
        assertFalse(FileUtils.INSTANCE.deleteRecursively(tmp.newFile("plain.tmp")));
    }
}
