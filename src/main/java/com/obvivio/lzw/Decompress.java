/*
 * Rebuilds the original bytes from the 12-bit codes written by Compress. getCode unpacks the
 * codes, ZLW walks each code's prefix chain in a String_Table, and Push and pop reverse that chain
 * so the characters come out in order. Each code after the first adds one table entry.
 */
package com.obvivio.lzw;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public class Decompress {

	private DataInputStream input;
	private DataOutputStream output;
	private String_Table String_T = null;
	private static final int empty = -1;
	/**
	 * Holds the low four bits of a group's middle byte, which become the high bits of the next
	 * code, or empty between groups.
	 */
	private int Input_Code = empty;
	private static final int MaxStack = 4096;
	private int Stack_Pointer;
	private int[] Stack = new int[MaxStack];

	public Decompress(DataInputStream in, DataOutputStream out){

		input = in;
		output = out;
		String_T = new String_Table();
		} 
	// Reads a 12-bit code; two codes are packed into three bytes
	public int getCode() throws IOException{
	int Returnvalue;
	
	// For the bytes 0xAB 0xCD 0xEF, this branch returns 0xABC and keeps 0xD, and the next call
	// returns 0xDEF.
	if (Input_Code == (empty)){
		int Local_Buf = input.readUnsignedByte();
    		Input_Code = input.readUnsignedByte();
    		Returnvalue = ((Local_Buf << 4) & 0x0FF0) | ((Input_Code >>> 4) & 0x000F);
		Input_Code = Input_Code & 0x0F;
		}
	else
    	{
	int Local_Buf = input.readUnsignedByte();
    
    		Returnvalue = Local_Buf  | ((Input_Code << 8 ) & 0x0F00); 
		Input_Code = empty;
    	}
	return Returnvalue;
	}	
	public static void main(String[] args){
		if(args.length != 2)
		{ System.out.println("Usage: java com.obvivio.lzw.Decompress fileSource fileDest"); 
	 		System.exit(0); }

			try {
			DataInputStream  Source = new DataInputStream(new FileInputStream(args[0]));
			DataOutputStream Dest   = new DataOutputStream(new FileOutputStream(args[1]));
            new Decompress (Source,Dest).ZLW();		
            Source.close();
			Dest.close();
				
			} catch (IOException e){
				System.err.println(e);
			}
			
		}
	public int pop()
	{
	    int value;
	    
	    // Push stores from index 1 upward, so a pointer of 0 means the stack is empty and slot 0
	    // is never read.
	    if (Stack_Pointer > 0){
			value = Stack[Stack_Pointer];
			Stack_Pointer -= 1;}
	    else
	    	{value = empty;}

		return value;
	}
	
	public void Push(int C){
		
		Stack_Pointer += 1;
		try{
			Stack[Stack_Pointer] = C;
		}
		catch(ArrayIndexOutOfBoundsException e)		{
			// the stack was exceeded
    			System.err.println("Push overflow error -> Increase Stack memory !");
    			System.err.println(e);
    			System.exit(1);}

	}

	public void ZLW() throws IOException{

		
		int No_Prev = 32767;
		

		
    	int Last_Char = empty;
        try {
    	
    
		   Stack_Pointer = 0;
    	int C = 0;
    	boolean Unknown = false;
    	int Old_Code = getCode();
    	int In_Code;
    	int Code = Old_Code;
    
    	// The first code is always a single character, so its follow value is the whole string.
    	C = String_T.Get_Element(Code).Get_Follow();
    	output.writeByte(C);
    	int Fin_Char = C;
    	
    		In_Code = getCode();
    		try {
    
    			while (true)
    	    
    	    			{    
    	    			Code = In_Code ;
    	    			// A code not yet in the table decodes as the previous string plus that
    	    			// string's first character, saved from Fin_Char.
    	    			if (! String_T.Get_Element(In_Code).Get_Used() )
    	    			{
    				    Last_Char = Fin_Char;
    				    Code = Old_Code;
    				    Unknown = true;
    	    			}
    			// arbeite Stack ab
    	    			while (String_T.Get_Element(Code).Get_Prev() != No_Prev)
    	    			{
    				    	Push(String_T.Get_Element(Code).Get_Follow());
    				    	Code =  String_T.Get_Element(Code).Get_Prev();
    	    			}
    	    			Fin_Char = String_T.Get_Element(Code).Get_Follow();
    	    			output.writeByte(Fin_Char);

    	    			int Temp_C = pop();
    	    		
    	    			while(true)
    	    			{
					if (Temp_C == empty){break;}
    					output.writeByte(Temp_C);
    					Temp_C = pop();
    	    			}
	    		  		if(Unknown) 
	    	    			{
	    				    Fin_Char = Last_Char;
	    				    output.writeByte(Fin_Char);
	    	    				Unknown = false;
	    	    			}
	    	    			// Fin_Char is now the first character of the current string, which
	    	    			// completes the previous code's entry.
	    	    			String_T.Make_Table_Element(Old_Code,Fin_Char);
	    	    			Old_Code = In_Code;
	    	    			In_Code = getCode();
    
    				} 
    		}  	
    		catch (EOFException e)
    		{
    		    			System.out.println("Dies ist ein EOF !!");
    		    			System.err.println(e);}
  		} catch (EOFException e) 
		{
				System.err.println(e);
		}
	}

}
