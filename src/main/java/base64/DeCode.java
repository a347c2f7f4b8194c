/*
 * Decodes a Base64 text file named by args[0] into raw bytes written to the file named by args[1].
 * Each character is mapped to a 6-bit value and gathered in ch, with k counting up to four; mark1
 * and mark2 record where '=' padding fell, which decides whether a group writes three bytes, two
 * or one.
 */
package base64;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public class DeCode
{
    public DeCode()
    {}
    /**
     * Returns 0 whenever no IOException escapes; the try-with-resources block closes both streams.
     */
    public static int decode(String[] args) throws IOException
    {
        try(FileInputStream file_txt = new FileInputStream(args[0]);
            FileOutputStream file_out = new FileOutputStream(args[1]))
        {
            int k = 0;
            int mark1 = 0,mark2 = 0;//用于记录编入的4个字节的空字节
            //需要3个if分别记录 , 通过3个if来判断原始字节的个数
            int[] ch = new int[4];
            int c = 0;
            int temp = 0;
            // An available() result of 0 is taken as the end of input.
            while( file_txt.available() > 0 ) {
                c = file_txt.read();
                if(c>='A'&&c<='Z')
                    ch[k++] = c-'A';
                else if(c>='a'&&c<='z')
                    ch[k++] = c-'a'+26;
                else if(c>='0'&&c<='9')
                    ch[k++] = c-'0'+52;
                else if(c=='+')
                    ch[k++] = 62;
                else if(c=='/')
                    ch[k++] = 63;
                else if(c=='=')
                {
                    if(k==2)
                        mark1=2;
                    if(k==3)
                        mark2=3;
                    // The '=' is stored only so that k reaches 4; the shorter groups it leads to
                    // never use its value.
                    ch[k++] = c;
                }
                else
                {
                    System.out.println("the sourse file contains unrecognized character");
                    // Decoding stops here, and bytes already written stay in the output.
                    break;
                }

                // Input that ends without its '=' padding is read as if the padding followed.
                while(file_txt.available()==0&&k>1&&k<4&&mark2==0)
                {
                    if(k==2)
                        mark1=2;
                    if(k==3)
                        mark2=3;
                    ch[k++] = '=';
                }

                // For "TWFu" the values 19, 22, 5 and 46 give 19<<2 + 22>>4 = 77, 22<<4 + 5>>2 =
                // 353 and 5<<6 + 46 = 366. write(int) keeps only the low eight bits, so 77, 97 and
                // 110 ("Man") are written.
                if(k==4&&mark1==0&&mark2==0)
                {
                    k=0;
                    ch[0] <<= 2;
                    temp = ch[1];
                    temp >>= 4 ;
                    ch[0] += temp;
                    ch[1] <<= 4;
                    temp = ch[2];
                    temp >>= 2;
                    ch[1] += temp;
                    ch[2] <<= 6;
                    temp = ch[3];
                    ch[2] += temp;
                    file_out.write(ch[0]);
                    file_out.write(ch[1]);
                    file_out.write(ch[2]);
                }
                // Three data characters carry 18 bits, and their first 16 make two bytes.
                if(k==4&&mark1==0&&mark2==3) //最后一个字节是'='
                {
                    k=0;
                    ch[0] <<= 2;
                    temp = ch[1];
                    temp >>= 4 ;
                    ch[0] += temp;
                    ch[1] <<= 4;
                    temp = ch[2];
                    temp >>= 2;
                    ch[1] += temp;
                    file_out.write(ch[0]);
                    file_out.write(ch[1]);
                }
                // Two data characters carry 12 bits, and only their first 8 make one byte.
                if(k==4&&mark1==2&&mark2==3)
                {
                    k=0;
                    ch[0] <<= 2;
                    temp = ch[1];
                    temp >>= 4 ;
                    ch[0] += temp;
                    file_out.write(ch[0]);
                }
            }
        }
        return 0;
    }
}
