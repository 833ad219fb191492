package braleno;

//******************************************************
//
//  Program: Tennis Calculator
//  Description: to calculate the winning probabilities of the two players for a tennis match of any type (3 setter or 5 setter).
//               possibility to calculate the overall match probabilities, current set probabilities, and current game probabilities.
//               Note: (1) the final set can use a tie break at 6-6 or continue alternating serve games until a winner emerges;
//                     (2) all the previous sets are assumed to use tie break; 
//                     (3) assume match progress follows Markovian assumption and service game winning probability for each player is constant; 
//
//******************************************************
public class Main {
	
	 public static void main(String[] args) {
			
		 // A parse error or invalid score throws an exception, and the catch below turns it into
		 // the help text.
		 try {
		  //default values. NOTE: they do not represent real parameters of any kind.
		  //1. final set tie break is used or not: true - tie break is used, false - tie break is not used;
		  //2. whether it is a 3 setter (maximum of 2 sets wins) or a 5 setter (maximum of 3 sets wins): 3 - 3 setter, 5 - 5 setter.
		  //3. serve game winning probabilities for the two players in the range of [0, 1];
		  //4. current game scores for the two players: 1 - 15, 2 - 30, 3 - 40, 4 - Ad.
		  //5. current set scores for the two players.
		  //6. current overall match scores for the two players. 
		  //7. calculation type: 'm' - match win probability; 's' - current set win probability; 'g' - current game win probability; 'h' - HELP.
		  
		  String sCalcType = (args.length < 1 ? "h" : args[0]); //default to help;
		  int iNumberOfSets        = (args.length < 2 ? 3 : Integer.parseInt(args[1])); //default to 3 setter. 
		  boolean bFinalSetWithTieBreak = (args.length < 3 ? true : Boolean.parseBoolean(args[2])); //default to tie break; 
		  double dbProbA        = (args.length < 4 ? 0.5 : Double.parseDouble(args[3]));
		  double dbProbB        = (args.length < 5 ? 0.5 : Double.parseDouble(args[4]));
		  int iGameScoreA       = (args.length < 6 ? 0 : Integer.parseInt(args[5]));
		  int iGameScoreB       = (args.length < 7 ? 0 : Integer.parseInt(args[6]));
		  int iSetScoreA        = (args.length < 8 ? 0 : Integer.parseInt(args[7]));
		  int iSetScoreB        = (args.length < 9 ? 0 : Integer.parseInt(args[8]));
		  int iMatchScoreA      = (args.length < 10 ? 0 : Integer.parseInt(args[9]));
		  int iMatchScoreB      = (args.length < 11 ? 0 : Integer.parseInt(args[10]));
		  
		  
		  //if 'p' or 'm', calculate the match win probability;
		  if (sCalcType.equals("p") || sCalcType.equals("m"))
		  {
			  double dbMatchWinProb = CalcMatchWinProb(dbProbA, dbProbB, iMatchScoreA, iMatchScoreB, iSetScoreA, iSetScoreB, iGameScoreA, iGameScoreB, iNumberOfSets, bFinalSetWithTieBreak, "m");
			 
			  System.out.println("Wining probability of the 1st player: " + dbMatchWinProb);
			  System.out.println("Wining probability of the 2nd player: " + (1-dbMatchWinProb));
			  System.out.flush();
		  }
		  //if 's', calculate the current set win probability;
		  else if (sCalcType.equals("s"))
		  {
			  double dbSetWinProb = CalcMatchWinProb(dbProbA, dbProbB, iMatchScoreA, iMatchScoreB, iSetScoreA, iSetScoreB, iGameScoreA, iGameScoreB, iNumberOfSets, bFinalSetWithTieBreak, "s");
			  System.out.println("Current set wining probability of the 1st player: " + dbSetWinProb);
			  System.out.println("Current set wining probability of the 2nd player: " + (1-dbSetWinProb));
			  System.out.flush();
		  }
		  //if 'g', calculate the current game win probability;
		  else if (sCalcType.equals("g"))
		  {
			  double dbGameWinProb = CalcMatchWinProb(dbProbA, dbProbB, iMatchScoreA, iMatchScoreB, iSetScoreA, iSetScoreB, iGameScoreA, iGameScoreB, iNumberOfSets, bFinalSetWithTieBreak, "g");
			  System.out.println("Current game wining probability of the 1st player: " + dbGameWinProb);
			  System.out.println("Current game wining probability of the 2nd player: " + (1-dbGameWinProb));
			  System.out.flush();
		  }
		  else
		  {
			  print_help();
		  }
		  
		 }
		  catch(Exception e)
		  {
			  print_help();
		  }		  
	 }
	 
	 //calculate the winning probability of player A (1st player) 
	 private static double CalcMatchWinProb(double dbProbA, double dbProbB, int iMatchScoreA, int iMatchScoreB,
			                                int iSetScoreA, int iSetScoreB, int iGameScoreA, int iGameScoreB, int iNumberOfSets, 
			                                boolean bFinalSetWithTieBreak, String sProbType) throws Exception
	 {
		 double dbCalcMatchWinProb=0; 
		 int iDeuceLevel = iNumberOfSets/2; //1 for a 3 setter; 2 for a 5 setter.
		 boolean bWithTieBreak;

		 //which player is serving for the next point. CalcNextServe = 1: player A; CalcNextServe = 2: player B;
		 int iWhoCurrentServe = CalcNextServe(iMatchScoreA+iMatchScoreB, true); 
		 //if (iMatchScoreA + iMatchScoreB + 1) equals maximum number of sets and the final set  does not have tie break, bWithTieBreak = false, otherwise is true
		 bWithTieBreak = ((iMatchScoreA + iMatchScoreB + 1 == iNumberOfSets) && (bFinalSetWithTieBreak==false) ? false : true); 
		 
		 //current game win prob;
		 if (sProbType.equals("g"))
		 {
			 double dbCurrentGameWinProb;
			 //current game probability
			 if (iWhoCurrentServe==1)
			 {
				 // CalcSetWinProb takes its first player as the one who served the set's first
				 // game.
				 dbCurrentGameWinProb = CalcSetWinProb(dbProbA, dbProbB, iSetScoreA, iSetScoreB, iGameScoreA, iGameScoreB, bWithTieBreak, "g");
			 }
			 else
			 {
				 // B opened this set, so the roles are swapped and the result complemented.
				 dbCurrentGameWinProb = 1 - CalcSetWinProb(dbProbB, dbProbA, iSetScoreB, iSetScoreA, iGameScoreB, iGameScoreA, bWithTieBreak, "g");
			 }
			 return dbCurrentGameWinProb;
		 }
		 //set or match prob;
		 else
		 {
			 double dbCurrentSetWinProb;
			 //current set probability
			 if (iWhoCurrentServe==1)
			 {
				 dbCurrentSetWinProb = CalcSetWinProb(dbProbA, dbProbB, iSetScoreA, iSetScoreB, iGameScoreA, iGameScoreB, bWithTieBreak, "s");
			 }
			 else
			 {
				 dbCurrentSetWinProb = 1 - CalcSetWinProb(dbProbB, dbProbA, iSetScoreB, iSetScoreA, iGameScoreB, iGameScoreA, bWithTieBreak, "s");
			 }
			 if (sProbType.equals("s"))
			 {
				 return dbCurrentSetWinProb;
			 }
		
			 //for match prob;
			 
			 if (iMatchScoreA==iDeuceLevel && iMatchScoreB==iDeuceLevel)
			 {
				 dbCalcMatchWinProb = dbCurrentSetWinProb;
			 }
			 else
			 {
				 //first give A the current set;
				 double[] WinAndTieProbA; //win and tie prob for player A;
				 double[] WinAndTieProbB; //win and tie prob for player B;
				 // Non-final sets from 0-0 always use a tie break. dbSetProbA has A opening the
				 // set, dbSetProbB has B opening it.
				 double dbSetProbA = CalcSetWinProb(dbProbA, dbProbB, 0, 0, 0, 0, true, "s");
				 double dbSetProbB = CalcSetWinProb(dbProbB, dbProbA, 0, 0, 0, 0, true, "s");
				 
				 // If A's set ends the match, for example 1-0 becoming 2-0 in a 3 setter, index 0
				 // holds 1 and the decider share is 0.
				 WinAndTieProbA = CalcWinAndTieProb(iDeuceLevel, dbSetProbA, dbSetProbB, iMatchScoreA+1, iMatchScoreB, true);
				 // This mirrored call ranks B first, with B's chances in sets opened by A and by
				 // B, so the even/odd opening pattern still matches A's sets.
				 WinAndTieProbB = CalcWinAndTieProb(iDeuceLevel, 1-dbSetProbA, 1-dbSetProbB, iMatchScoreB, iMatchScoreA+1, true);
				
				 //calc tail prob;
				 double dbProbAWinWithoutDecider=0;
				 double dbProbBWinWithoutDecider=0;
				 for (int i=0; i<iDeuceLevel; i++)
				 {
					 dbProbAWinWithoutDecider += WinAndTieProbA[i];
				 }
				 for (int i=0; i<iDeuceLevel; i++)
				 {
					 dbProbBWinWithoutDecider += WinAndTieProbB[i];
				 }
				 // What is left after straight wins for either side is reaching iDeuceLevel sets
				 // each. The decider is then played under bFinalSetWithTieBreak, not the index
				 // iDeuceLevel entries. It is set iNumberOfSets-1 counted from 0, an even number,
				 // so A opens it as CalcSetWinProb assumes.
				 double dbProbDecider = 1 - dbProbAWinWithoutDecider - dbProbBWinWithoutDecider;
				 dbCalcMatchWinProb = dbCurrentSetWinProb * (dbProbAWinWithoutDecider + dbProbDecider* CalcSetWinProb(dbProbA, dbProbB, 0, 0, 0, 0, bFinalSetWithTieBreak, "s"));

				 //then give B the current set;
				 WinAndTieProbA = CalcWinAndTieProb(iDeuceLevel, dbSetProbA, dbSetProbB, iMatchScoreA, iMatchScoreB+1, true);
				 WinAndTieProbB = CalcWinAndTieProb(iDeuceLevel, 1-dbSetProbA, 1-dbSetProbB, iMatchScoreB+1, iMatchScoreA, true);
		
				//calc tail prob;
				 dbProbAWinWithoutDecider=0;
				 dbProbBWinWithoutDecider=0;
				 for (int i=0; i<iDeuceLevel; i++)
				 {
					 dbProbAWinWithoutDecider += WinAndTieProbA[i];
				 }
				 for (int i=0; i<iDeuceLevel; i++)
				 {
					 dbProbBWinWithoutDecider += WinAndTieProbB[i];
				 }
				 dbProbDecider = 1 - dbProbAWinWithoutDecider - dbProbBWinWithoutDecider;
				 // Example: at 1-0 in a 3 setter, giving B the set leads to 1-1, so the total is
				 // P(set) + (1-P(set)) * P(A wins decider).
				 dbCalcMatchWinProb += (1 - dbCurrentSetWinProb) * (dbProbAWinWithoutDecider + dbProbDecider* CalcSetWinProb(dbProbA, dbProbB, 0, 0, 0, 0, bFinalSetWithTieBreak, "s"));
			 }
		 }
		 
		 return dbCalcMatchWinProb;
	 }
	 
	 private static double CalcSetWinProb(double dbProbA, double dbProbB, int iSetScoreA, int iSetScoreB, int iGameScoreA, int iGameScoreB, boolean bWithTieBreak, String sProbType) throws Exception
	 {
		 double dbCalcSetWinProb;
		 double dbCurrentGameWinProb;
		
		 // At 6-6 with a tie break the game scores are read as tie-break points.
		 if (bWithTieBreak && iSetScoreA==6 && iSetScoreB==6)
		 {
			 //using tie break, then at the current point only the tie break will be considered
			 dbCurrentGameWinProb = CalcTieBreakWinProb(dbProbA, dbProbB, iGameScoreA, iGameScoreB);
			 dbCalcSetWinProb = dbCurrentGameWinProb;
		 }	
		 else
		 {
			 // Without a tie break play past 5-5 goes on as from 5-5 or 6-5: the same player serves next, and two clear games win.
			 while (!bWithTieBreak && iSetScoreA>=6 && iSetScoreB>=6)
			 {
				 iSetScoreA--;
				 iSetScoreB--;
			 }
			 //which player is serving for the next point. CalcNextServe = 1: player A; CalcNextServe = 2: player B;
			 int  iWhoCurrentServe = CalcNextServe(iSetScoreA+iSetScoreB, true); 
			 
			 //current game probability
			 if (iWhoCurrentServe==1)
			 {
				 dbCurrentGameWinProb = CalcGameWinProb(dbProbA, iGameScoreA, iGameScoreB);
			 }
			 else
			 {
				 dbCurrentGameWinProb = 1 - CalcGameWinProb(dbProbB, iGameScoreB, iGameScoreA);
			 }
			 
			 // These are hold chances from 0-0. In the set recursion A breaks with 1-dbGameProbB.
			 double dbGameProbA = CalcGameWinProb(dbProbA, 0, 0); //game win prob for ProbA;
			 double dbGameProbB = CalcGameWinProb(dbProbB, 0, 0); //game win prob for ProbB;
			 double dbTieBreakProb = CalcTieBreakWinProb(dbProbA, dbProbB, 0, 0); //probability for Tie Break.
		
			 //if tied at 6-6: 
			 //  if with TieBreak, use the tie break probability;
			 //  if without Tiebreak, use the tail probability;
			 //first assume A wins the current game:
			 double[] WinAndTieProbA;
			 double dbTailProb;
			 
			 // These are the scores after the current game. Their sum fixes the next server, so
			 // the serve pattern starts at the right game.
			 WinAndTieProbA = CalcWinAndTieProb(5, dbGameProbA, dbGameProbB, iSetScoreA+1, iSetScoreB, true);
			 
			 //calc tail prob if needed.
			 if (bWithTieBreak)
			 {
				 // Index 6 is 6-6, followed by a tie break from 0-0 that the first player opens.
				 dbTailProb = WinAndTieProbA[6] * dbTieBreakProb;
			 }
			 else
			 {
				 double dbTieProb = WinAndTieProbA[6];
				 // Without a tie break the set goes past 6-6 in pairs of games, so the geometric
				 // tail for winning by two applies.
				 dbTailProb = CalcTailProb(dbTieProb, 5, dbGameProbA, dbGameProbB, iSetScoreA + 1, iSetScoreB, true);
			 }
			 //calc prob of A winning the set after winning the current game
			 dbCalcSetWinProb = dbCurrentGameWinProb * (WinAndTieProbA[0] + WinAndTieProbA[1] + WinAndTieProbA[2] + WinAndTieProbA[3] + WinAndTieProbA[4] + WinAndTieProbA[5] + dbTailProb);
			 //then assume B wins the current game:
			 WinAndTieProbA = CalcWinAndTieProb(5, dbGameProbA, dbGameProbB, iSetScoreA, iSetScoreB+1, true); 
			 
			 //calc tail prob
			 if (bWithTieBreak)
			 {
				 dbTailProb =  WinAndTieProbA[6] * dbTieBreakProb; 
			 }
			 else
			 {
				 double dbTieProb = WinAndTieProbA[6];
				 dbTailProb = CalcTailProb(dbTieProb, 5, dbGameProbA, dbGameProbB, iSetScoreA , iSetScoreB+1, true);
			 }	
			 //pick A's win prob from the above.
			 dbCalcSetWinProb +=  (1 - dbCurrentGameWinProb) * (WinAndTieProbA[0] + WinAndTieProbA[1] + WinAndTieProbA[2] + WinAndTieProbA[3] + WinAndTieProbA[4] + WinAndTieProbA[5] + dbTailProb);
		 }
		 
		 // In a tie break this returns the tie-break chance, since the set is then that one game.
		 if (sProbType.equals("g"))
		 {
			 return dbCurrentGameWinProb;
		 }
		 else
		 {
			 return dbCalcSetWinProb;
		 }
	 }
	 
	
	 private static double CalcGameWinProb(double dbProbA, int iScoreA, int iScoreB) throws Exception
	 {
		 double dbCalcGameWinProb;
		 if ( iScoreA >= 4 && iScoreA-iScoreB>=2)  
		 {
			 //A already win. Prob = 1;
			 dbCalcGameWinProb = 1;   
		 }
		 else if (iScoreB >= 4 && iScoreB-iScoreA>=2)
		 {
			 //B already win. Prob = 0;
			 dbCalcGameWinProb = 0;  
		 }
		 else //game is not finished
		 { 
			 //calculate the probabilities of winning or reaching a tie in the current game;
			 double[] dbWinAndTieProbA;
			 
			 // In a game dbProbA is the chance that A wins each point on A's serve. Passing
			 // 1-dbProbA as B's chance makes every point A's with dbProbA.
			 dbWinAndTieProbA = CalcWinAndTieProb(3, dbProbA, 1-dbProbA, iScoreA, iScoreB, true);
			 
			 //calc tail prob
			 double dbTieProb = dbWinAndTieProbA[4];
			 double dbTailProb = CalcTailProb(dbTieProb, 3, dbProbA, 1-dbProbA, iScoreA, iScoreB, true);
			 // Example: serving from 0-0 with a point chance of 0.6 gives about 0.544 from 4-0 to
			 // 4-2, plus 0.191 through 40-40, about 0.736 in all.
			 dbCalcGameWinProb = dbWinAndTieProbA[0] + dbWinAndTieProbA[1] + dbWinAndTieProbA[2] + dbWinAndTieProbA[3] + dbTailProb;
		 }
		 
	     return dbCalcGameWinProb;	
	 }
	 
     private static double CalcTieBreakWinProb(double dbProbA, double dbProbB, int iScoreA, int iScoreB) throws Exception
     {
    	double dbCalcTieBreakWinProb;
    	if ( iScoreA >= 7 && iScoreA-iScoreB>=2)  
		{
			//A already win. Prob = 1
			dbCalcTieBreakWinProb = 1;  
		}
		else if (iScoreB >= 7 && iScoreB-iScoreA>=2)
		{
			//B already win. Prob = 0
			dbCalcTieBreakWinProb = 0;   
		}
		else //tie break is not finished
		{ 
		   //calculate the probabilities of winning or reaching a tie in the current tie break;
			double[] dbWinAndTieProbA;
			
			// Tie-break serves run A, B, B, A, A, and so on. Level 6 makes index 6 an 8-6 win and
			// index 7 a 7-7 tie.
			dbWinAndTieProbA = CalcWinAndTieProb(6, dbProbA, dbProbB, iScoreA, iScoreB, false);
			
			//calc tail prob
			double dbTieProb = dbWinAndTieProbA[7];
			double dbTailProb = CalcTailProb(dbTieProb, 6, dbProbA, dbProbB, iScoreA, iScoreB, false);
			dbCalcTieBreakWinProb = dbWinAndTieProbA[0] + dbWinAndTieProbA[1] + dbWinAndTieProbA[2] + dbWinAndTieProbA[3] + dbWinAndTieProbA[4] + dbWinAndTieProbA[5] + dbWinAndTieProbA[6] + dbTailProb;
		}
    	 
    	return dbCalcTieBreakWinProb;	
	 }
	
     //aFinalProbs[i] is the probability that A wins while B has i points; aFinalProbs[iDeuceLevel + 1] is the probability of a tie;
	 private static double[] CalcWinAndTieProb(int iDeuceLevel, double dbProbA, double dbProbB, int iScoreA, int iScoreB, boolean bNormalAlternating) throws Exception 
	 {
		 double[] aFinalProbs;
		 int iResidualDeuceLevelA = iDeuceLevel - iScoreA;
		 int iResidualDeuceLevelB = iDeuceLevel - iScoreB;
		 int iAServe; 
		 int iBServe;
		 int iAServeAlready;
		 int iBServeAlready;
		 
		 // Index i below iDeuceLevel means A wins with B on i. Index iDeuceLevel means A wins by
		 // two from level. The last index is level again. In a game (level 3) these are 4-0, 4-1,
		 // 4-2, 5-3 and deuce; in a set (level 5) they are 6-0 to 6-4, 7-5 and 6-6.
		 aFinalProbs =  new double[iDeuceLevel + 2];  //prob for a win for A, plus tie;
		 
		 if (iScoreA <= iDeuceLevel && iScoreB <= iDeuceLevel) //general scores (both not above iDeuceLevel)
		 {
			 //probability of A reaching iDeuceLevel while B has iScoreB + i points;
			 double[] aEdgeProb;
			 // aEdgeProb[i] is the chance that after iDeuceLevel+iScoreB+i points A has exactly
			 // iDeuceLevel and B has iScoreB+i. Any order of those points counts, because neither
			 // player can have won before the next point.
			 aEdgeProb = new double[iResidualDeuceLevelB+1];
			 for (int i=0; i<=iResidualDeuceLevelB; i++)
			 {
				 iAServe = CalcNumAServes(iDeuceLevel + iScoreB + i, bNormalAlternating);
				 iBServe = iDeuceLevel + iScoreB + i - iAServe;
				 iAServeAlready = CalcNumAServes(iScoreA + iScoreB, bNormalAlternating);
				 iBServeAlready = iScoreA + iScoreB - iAServeAlready;
				 
				 iAServe -= iAServeAlready;  
				 iBServe -= iBServeAlready; //iAServe and iBServe now contains remaining serve points for A and B to reach iDeuceLevel + i; 
				 
				 double dbSumProb = 0;
				 // j is the number of A's own-serve points that A wins. A must take the other
				 // iResidualDeuceLevelA-j points on B's serve. The remaining points total
				 // iResidualDeuceLevelA+i, so those fit into iBServe only when j >= iAServe-i.
				 for (int j=Math.max(iAServe-i, 0); j<= Math.min(iAServe, iResidualDeuceLevelA); j++) //j - number of points that A serves and win to reach iDeuceLevel + i.
				 {
					 //combinatorially, number of points must be at least iAServe-i and at most min(iAServe, iResidualDeuceLevelA);
					 dbSumProb += Combin(iAServe, j) * Combin(iBServe, iResidualDeuceLevelA-j) * Math.pow(dbProbA, j) * Math.pow(1-dbProbB, iResidualDeuceLevelA-j) * Math.pow(1-dbProbA, iAServe-j) * Math.pow(dbProbB, iBServe-(iResidualDeuceLevelA-j));
				 } 
				 aEdgeProb[i] = dbSumProb;
			 }
			 

			 
			 for (int i=0; i<iScoreB; i++)  //A cannot win with B below its current score.
			 {                    
				 aFinalProbs[i] = 0;
			 }
			 
			 for (int i=0; i<iResidualDeuceLevelB; i++)
			 {
				 // The deciding point is number iDeuceLevel+iScoreB+i, counted from 0. Its server
				 // decides whether A needs a serve point or a return point.
				 if (CalcNextServe(iDeuceLevel + iScoreB + i, bNormalAlternating)==1) //player A serves
				 {
				     aFinalProbs[iScoreB+i] = aEdgeProb[i] * dbProbA; //A wins the serve point;
				 }
				 else
				 {
					 aFinalProbs[iScoreB+i] = aEdgeProb[i] * (1-dbProbB); //A wins the return point;
				 }				 
			 }

			 //A wins with B at iDeuceLevel
			 aFinalProbs[iDeuceLevel] = aEdgeProb[iResidualDeuceLevelB] * dbProbA * (1-dbProbB);
			 //deuce iDeuceLevel +1
			 aFinalProbs[iDeuceLevel +1] = aEdgeProb[iResidualDeuceLevelB] * (dbProbA * dbProbB + (1-dbProbA)*(1-dbProbB));
		 } 
		 else if (iScoreA == iDeuceLevel+1 && iScoreB == iDeuceLevel) //A has advantage
		 {
			 for (int i=0; i< iDeuceLevel; i++)
			 {
				 aFinalProbs[i] = 0;  //A win prob
			 }
			 if (CalcNextServe(iScoreA + iScoreB, bNormalAlternating)==1) //player A serves
			 {
				 aFinalProbs[iDeuceLevel] = dbProbA; //A wins;
				 aFinalProbs[iDeuceLevel +1] = 1 - dbProbA; //back to deuce;
			 }
			 else //player B serves
			 {
				 aFinalProbs[iDeuceLevel] = 1-dbProbB; //A wins;
				 aFinalProbs[iDeuceLevel +1] = dbProbB; //back to deuce;
			 }		 
		 }
		 else if (iScoreB == iDeuceLevel+1 && iScoreA == iDeuceLevel) //B has advantage
		 {
			 for (int i=0; i< iDeuceLevel; i++)
			 {
				 aFinalProbs[i] = 0;  //A win prob
			 }
			
			 aFinalProbs[iDeuceLevel] = 0; //A cannot win directly;
			 if (CalcNextServe(iScoreA + iScoreB, bNormalAlternating)==1) //player A serves
			 {
				 aFinalProbs[iDeuceLevel+1] = dbProbA; //back to deuce;
			 }
			 else //player B serves
			 {
				 aFinalProbs[iDeuceLevel+1] = 1-dbProbB; //back to deuce;
			 }		 
		 }		 
		 else if ((iScoreA==iDeuceLevel+1 && iScoreB<iDeuceLevel) || (iScoreA==iDeuceLevel+2 && iScoreB==iDeuceLevel) ) //A already won
		 {
			 for (int i=0; i<= iDeuceLevel+1; i++)
			 {
				 aFinalProbs[i] = 0;
			 }
			 aFinalProbs[iScoreB] = 1; //A win prob;
		 } 
		 else if ((iScoreB==iDeuceLevel+1 && iScoreA<iDeuceLevel) || (iScoreB == iDeuceLevel + 2 && iScoreA == iDeuceLevel)) // B already won
		 {
		     for (int i=0; i<= iDeuceLevel+1; i++)
		    {
		    	aFinalProbs[i] = 0;
		    }
		 } 
		 else if (iScoreA==iDeuceLevel+1 && iScoreB == iDeuceLevel + 1) //A, B deuce probability as 1, rests are 0;  
		 {
		     for (int i=0; i<= iDeuceLevel+1; i++)
		    {
		    	aFinalProbs[i] = 0;
		    }
		    aFinalProbs[iDeuceLevel+1] = 1;
		 }
		 else
		 {
	         // Any other pair, such as a game score of 5-4, lands here, and main catches it and
	         // prints the help text.
	         throw  new Exception("invalid scores.");
		 }
		 
		 return aFinalProbs;
	 }
	 
	 private static double CalcTailProb(double dbTieProb, int iDeuceLevel, double dbProbA, double dbProbB, int iScoreA, int iScoreB, boolean bNormalAlternating) throws Exception
	 {
		 // From a tie, each pair of points gives A both (w), splits and returns to a tie (s), or
		 // gives B both. Summing T*w*(1+s+s*s+...) gives T*w/(1-s). At a game deuce with a point
		 // chance of 0.6, w=0.36 and s=0.48, so T=1 yields about 0.692.
		 return (dbTieProb/(1-(dbProbA * dbProbB + (1-dbProbA)*(1-dbProbB))) * dbProbA * (1-dbProbB));
	 }
	 
	 //returns number of serves by A if the first point is A's serve
	 private static int CalcNumAServes(int iTotal, boolean bNormalAlternating) throws Exception
	 {
		 int iCalcNumAServes;
		 
		 if (iTotal % 2 == 0) 
		 {
			 iCalcNumAServes = iTotal / 2;
		 }
		 else if (bNormalAlternating) //if 5 or 3, normal alternating: A serve gets 1 more;
		 {
			 iCalcNumAServes = (iTotal / 2)+1;
		 }
		 //tie break alternating: A gets the extra serve only when (iTotal / 2) is an even number
		 else if ((iTotal / 2) % 2 == 0)
		 {
			 iCalcNumAServes = (iTotal / 2)+1;
		 }
		 else //for 7 and 9, A serves less than B by 1.
		 {
			 iCalcNumAServes = iTotal / 2;
		 }
		 return iCalcNumAServes;
		
	 }
	 
	 //given i th serve, calculate who's next serve. return 1 if player A; 2 if B;
	 //iTotal is the next serve index (ordinal) (0 based) position from 0. For instance: 0 1 2 3 4 is first five.
	 private static int CalcNextServe(int iTotal, boolean bNormalAlternating) throws Exception
	 {
		 int iCalcNextServe;
		 
		 if (bNormalAlternating)
		 {
			 //player A serves
			 if (iTotal % 2 == 0) 
			 {
				 iCalcNextServe = 1; 
			 }
			 else 
			 {
				 iCalcNextServe = 2;
			 }
		 }
		 else
		 {
			 if (iTotal % 2 == 0) 
			 {
				//if iTotal % 4 == 0, A serves; if iTotal % 4 == 2, B serves;
				if ((iTotal / 2)%2 == 0) 
				{
					iCalcNextServe = 1;
				}
				else //(iTotal / 2) % 2 == 1
				{
					iCalcNextServe = 2;
				}

			 }
			 else
			 {
				//if iTotal % 4 == 1, B serves; if iTotal % 4 == 3, A serves;
				if ((iTotal / 2)%2 ==0) 
				{
					iCalcNextServe = 2;
				}
				else //(iTotal / 2) % 2 == 1
				{
					iCalcNextServe = 1;
				}
			 }
		 }

		return iCalcNextServe;
	 }
	 
	
	 private static double Combin(int n, int m)
	 {
	     // Both divisions are integer but exact, since n!/m! is whole and divisible by (n-m)!. For
	     // example, Combin(5,2)=120/2/6=10.
	     return factorial(n)/factorial(m)/factorial(n-m);
	 }
	 
	 /**
	  * An int holds factorials only up to 12!. Callers pass serve counts within the points left to
	  * reach a level, at most 2*iDeuceLevel, which is 12.
	  */
	 private static int factorial(int n)
	 {
		 int f=1;
		 for (int i=0; i<n; i++)
		 {
			 f *= i+1;
		 }
		 return f;  
	 }
	 
	 private static void print_help()
	 {
		System.out.println("\nUsage: java -jar BraleNo.jar [CalcType] [NumOfSet] [FinalSetWithTieBreak] [ServeWinProb1] [ServeWinProb2] [GameScore1] [GameScore2] [SetScore1] [SetScore2] [MatchScore1] [MatchScore2]\n");
		
		System.out.println("[CalcType]: p for match win probabilities; s for current set win probabilities; g for current game win probabilities; h for help.");
		System.out.println("[NumOfSet]: number of sets (3 or 5). default to 3.");
		System.out.println("[FinalSetWithTieBreak]: whether the final set has tie break (true or false). default to true");
		System.out.println("[ServeWinProb1]: the winning probability of serve games of player 1. default to 0.5.");
		System.out.println("[ServeWinProb2]: the winning probability of serve games of player 2. default to 0.5."); 
		System.out.println("[GameScore1]: the current score of the current game for player 1 (Note in game scores: 1 corresponds to 15; 2 corresponds to 30; 3 corresponds to 40; 4 corresponds to Advantage). default to 0.");
		System.out.println("[GameScore2]: the current score of the current game for player 2 (Note in game scores: 1 corresponds to 15; 2 corresponds to 30; 3 corresponds to 40; 4 corresponds to Advantage). default to 0.");
		System.out.println("[SetScore1]: the current score of the current set for player 1. default to 0.");
		System.out.println("[SetScore2]: the current score of the current set for player 2. default to 0.");
		System.out.println("[MatchScore1]: the current score of the match for player 1. default to 0.");
		System.out.println("[MatchScore2]: the current score of the match for player 2. default to 0.\n");
		System.out.println("Description: calculate the winning probabilities of the two players for a tennis match of any type. User can specify the number of sets of the match (i.e. 3 setter or 5 setter), and whether the final set uses a tie break at 6-6 or continue alternating serve games until a winner emerges. Note all the previous sets are assumed to use tie break. User also needs to provide the winning probability of each player's service. The other inputs are the current status (game scores, set scores, and overall match scores). The program calculates the winning probability of the two players under Markovian assumption and constant service game winning probability for each player.\n");
	
		System.out.println("Note 1: the input scores have to be valid combinations (scores are possible AND scores do not represent a concluded current match/set/game.). For instance, a game score of 5 is invalid; a set score of 8-5 is invalid; a set score of 7-5 is invalid; a match score of 1-3 in a 5 setter is invalid; in a 3 setter with tie break in final set, a combination of match score 1-1 and set score 7-6 is invalid; etc.");
		System.out.println("Note 1: the probabilities inputs have to be numbers between 0 and 1\n");
		System.out.println("Contact: support@mail.example\n");
	 }
	 
}
