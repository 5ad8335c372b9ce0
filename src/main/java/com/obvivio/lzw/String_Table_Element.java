/*
 * One hash-table slot: a prefix code, its following character and the index of the next slot in
 * its collision chain, where -1 ends the chain.
 */
package com.obvivio.lzw;

public class String_Table_Element {

	private boolean Used;
	private int PrevChar;
	private int FollChar;
	private int Next;
	private int No_Prev = 32767;
	
	public String_Table_Element(){
	Used = false;
	PrevChar = No_Prev ;
	FollChar = No_Prev;
	Next = -1;
}
	public int Get_Follow(){ return FollChar;}
	public int Get_Next(){ return Next;}
	public int Get_Prev(){ return PrevChar;}
	public boolean Get_Used(){ return Used;}
	public void Set_Element(int prev, int foll, int next){
		Used = true;
		PrevChar = prev;
		FollChar = foll;
		Next = next;}
	public void Set_Next(int NextPos){Next = NextPos;}
}
