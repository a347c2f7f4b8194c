/*
 * Tests the decoder end to end: each case writes ASCII Base64 text to a temporary file, runs Main
 * with input and output paths, and compares the output file's bytes.
 */
package base64;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class DeCodeTest
{
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private byte[] run(String text) throws Exception
    {
        File in = folder.newFile();
        File out = new File(folder.getRoot(), "out");
        Files.write(in.toPath(), text.getBytes("US-ASCII"));
        Main.main(new String[] {in.getPath(), out.getPath()});
        return Files.readAllBytes(out.toPath());
    }

    @Test
    public void decodesFullGroupAndOnePaddingTail() throws Exception
    {
        // "//4A" is a full four-character group giving 0xff 0xfe 0x00, and "TWE=" has one pad, so
        // it gives two bytes.
        assertArrayEquals(new byte[] {(byte) 0xff, (byte) 0xfe, 0, 'M', 'a'}, run("//4ATWE="));
    }

    @Test
    public void decodesTwoPaddingTail() throws Exception
    {
        // "TWFu" gives "Man"; "TQ==" has two pads, so it gives one byte.
        assertArrayEquals(new byte[] {'M', 'a', 'n', 'M'}, run("TWFuTQ=="));
    }

    @Test
    public void stopsAtLineBreakKeepingEarlierBytes() throws Exception
    {
        PrintStream old = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // Standard output is swapped for a buffer so the warning can be checked, then restored.
        System.setOut(new PrintStream(printed));
        try
        {
            // Decoding stops at the newline, and the three bytes already decoded stay in the
            // output.
            assertArrayEquals(new byte[] {'M', 'a', 'n'}, run("TWFu\nTWFu"));
        }
        finally
        {
            System.setOut(old);
        }
        assertTrue(printed.toString().contains("the sourse file contains unrecognized character"));
    }
}
