package com.obvivio.lzw;

public class String_Table {


	
	private int Table_Used;
	private String_Table_Element[] String_T = null;
	private static final int MaxTab=4095;
	private static final int End_List = -1;
	private static final int Empty = -3;
	private static final int No_Prev = 32767;
	
	
    public String_Table() {
    	int i;
    	
    	
    	String_T = new String_Table_Element[MaxTab+1];
    	Table_Used= 0;
    	
    	
    	for (i=0; i<=MaxTab;i++){ 
    		String_T[i] = new String_Table_Element();
    	}
	
		// Root b lands at ((32767 << 5) ^ b) & 0xFFF = 0xFE0 ^ b, which fills slots 0xF00-0xFFF
		// without collisions; for example, byte 0x41 goes to 0xFA1.
		for(i=0; i<=255; i++)
		{
			Make_Table_Element(No_Prev,i);
		}

	}    
	public String_Table_Element Get_Element(int Index)	{

			return String_T[Index];

	}

	// Returns a free slot for the pair, chaining it behind an occupied hash slot
	public int Get_Hash_Code(int PrevC, int FollC){
		int Index = ((PrevC << 5) ^ FollC) & MaxTab;
		int Result;
		// Links a free slot onto the chain's tail, so call this only when inserting.
		// Make_Table_Element resets before a 4097th insertion, so the probe never faces a full
		// table.
		if (String_T[Index].Get_Used()) {

			while(String_T[Index].Get_Next() != End_List) 
			{
				Index = String_T[Index].Get_Next();	
			}
			int Index2 = (Index + 0x65) & MaxTab;	
			while(String_T[Index2].Get_Used())	{Index2++; Index2 = Index2 & MaxTab;}
			String_T[Index].Set_Next(Index2);
			Result = Index2;	
		}else{ 
			Result = Index;
			}
		
		return Result;
	
	}

	public int Lookup_String(int PrevC, int FollC)
	{
		boolean Found = false;
		int Index = ((PrevC << 5) ^ FollC) & MaxTab;

		int Result = End_List;
			
		do
		{
			if (String_T[Index].Get_Prev() == PrevC && String_T[Index].Get_Follow() == FollC) Found = true;
			// Follows the same Next chain that Get_Hash_Code appends to.
			if (!Found) Index = String_T[Index].Get_Next();

		}while (!Found && Index != End_List);
		
		if (Found)
			{Result = Index;}
		
		return Result;
	
	}
	public void Make_Table_Element(int PrevC, int FollC)
	{	int i;
		
		// After 4096 entries, the next insertion discards all learned strings and reseeds the 256
		// roots. The pair itself is dropped, as PrevC is a code of the discarded table. Both sides
		// reach this at the same insertion count.
		if (Table_Used> (MaxTab)) 
		{
			String_T = new String_Table_Element[MaxTab+1];
			Table_Used= 0;
			for (i=0; i<=MaxTab;i++)
				 
			{ 
				String_T[i] = new String_Table_Element();
			}
			for(i=0; i<=255; i++)
			{
                Make_Table_Element(No_Prev,i);
			}
	
		}
		else
		{
			String_T[Get_Hash_Code(PrevC,FollC)].Set_Element(PrevC,FollC,End_List);
			Table_Used++;
		}

	}
	
}
