package com.obvivio.lzw;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public class Compress {
	private DataInputStream input;
	private DataOutputStream output;
	private String_Table String_T = null;
	private int C;
	private int WC;
	private int W = empty;
	private static final int empty = -1;
	private int Output_Code = empty;
	
	public Compress(){}
	
	public Compress(DataInputStream in, DataOutputStream out){
		input = in;
		output = out;
		String_T = new String_Table();
	}
	
	public static void main(String[] args) {
		if(args.length != 2)
		{ 
			System.out.println("Usage: java com.obvivio.lzw.Compress fileSource fileDest"); 
	 		System.exit(0); 
				}	
				try {
			DataInputStream  Source = new DataInputStream(new FileInputStream(args[0]));
			DataOutputStream Dest   = new DataOutputStream(new FileOutputStream(args[1]));
            new Compress (Source,Dest).ZLW();		
            Source.close();
			Dest.close();
				
			} catch (IOException e){
				System.err.println(e);
			}
		
		}
	
	
	// Writes a 12-bit code; two codes are packed into three bytes
	public void writeCode(int Code) throws IOException{
		// Example: codes 0xABC then 0x123 give the bytes 0xAB, 0xC1, 0x23. Only the low 12 bits of
		// a code are kept.
		if(Output_Code == empty)
		{
			output.writeByte((Code >>> 4) & 0x00FF);
			Output_Code = Code & 0x000F;			
		}
		else
		{
			output.writeByte(((Output_Code << 4) & 0x0FF0) | ((Code >>> 8) & 0x000F));
			
			output.writeByte(Code & 0x00FF);
			Output_Code = empty;	
		}

	}

	
	public void ZLW() throws IOException{

		
		int No_Prev = 32767;
		int End_List = -1;
		

		try {
			C = input.readUnsignedByte();				    
				// An input shorter than two bytes ends in the outer catch; the finally block writes W
				// if one byte was read. Other IOExceptions pass to the caller after the finally block.
				W = String_T.Lookup_String(No_Prev,C);
							    
			C = input.readUnsignedByte();
					
				
				try{
					// Endless loop, left by the EOFException at the end of the input
					while (true)
								{
									WC = String_T.Lookup_String(W,C);
									// When W+C is new, it is recorded, W is emitted, and the next
									// string restarts at C. Codes are hash slots, so Decompress
									// must make the same Make_Table_Element calls in the same
									// order.
									if (WC == End_List)
							    	{
							    	    String_T.Make_Table_Element(W,C);
										writeCode(W);
										W = String_T.Lookup_String(No_Prev,C);
										
							    	}
							    	else
							    	{
							    		W = WC;
							    	}
							    C = input.readUnsignedByte();
								
								}
							} catch (EOFException e){
								System.out.println("Dies ist ein EOF !!");
							    	System.err.println(e);
								}
				} catch (EOFException e) {

				System.err.println(e);
	
				} finally {if (W != empty) writeCode(W);

				
				// An odd code count leaves one nibble, written as the high half of a last byte, so
				// 0xC becomes 0xC0.
				if (Output_Code != empty) {output.writeByte(Output_Code << 4);}
				output.flush();
				}
	}  		

}
