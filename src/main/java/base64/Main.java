/*
 * Entry point that hands all command-line arguments straight to DeCode.decode.
 */
package base64;

import java.io.IOException;

public class Main
{
    public static void main(String[] args) throws IOException
    {
        DeCode.decode(args);
    }
}
